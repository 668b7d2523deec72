/*
 * Runs one strategy and returns its result, typed as the requested supertype.
 */
package app.ui;

public interface Assembler2 {
  <RESULT> AssembleResult<RESULT> assemble(AssembleStrategy<? extends RESULT> strategy);
}
