/*
 * Executes each strategy against its ConfigCenter and appends every strategy it receives to a
 * list, duplicates included.
 */
package app.ui;

import java.util.ArrayList;

public final class CachingAssembler implements Assembler2 {
  public final ConfigCenter configCenter;
  public final ArrayList<AssembleStrategy<?>> cachedStrategies = new ArrayList<>();

  public CachingAssembler(ConfigCenter configCenter) {
    this.configCenter = configCenter;
  }

  @Override
  public <RESULT> AssembleResult<RESULT> assemble(AssembleStrategy<? extends RESULT> strategy) {
    // The strategy is added before it executes, so one that throws is still recorded.
    this.cachedStrategies.add(strategy);
    return (AssembleResult<RESULT>) strategy.execute(this.configCenter);
  }
}
