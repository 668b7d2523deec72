/*
 * Contract for a named strategy that is prepared and then executed against a ConfigCenter.
 */
package app.ui;

public interface AssembleStrategy<OUT> {
  String name();

  AssembleType getType();

  AssembleResult<OUT> execute(ConfigCenter configCenter);

  void prepare();
}
