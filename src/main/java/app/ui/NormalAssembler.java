/*
 * Assembler for the normal type; it executes the strategy against its ConfigCenter and returns
 * that result unchanged.
 */
package app.ui;

public final class NormalAssembler implements Assembler2 {
  public final ConfigCenter configCenter;

  public NormalAssembler(ConfigCenter configCenter) {
    this.configCenter = configCenter;
  }

  @Override
  public <RESULT> AssembleResult<RESULT> assemble(AssembleStrategy<? extends RESULT> strategy) {
    return (AssembleResult<RESULT>) strategy.execute(this.configCenter);
  }
}
