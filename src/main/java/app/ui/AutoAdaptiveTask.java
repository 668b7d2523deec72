package app.ui;

import X._03KS;

/**
 * AutoAdaptiveCenter keys tasks by getType() and keeps at most one task per type.
 */
public interface AutoAdaptiveTask<T, R> {
   int getType();

   Object execute(T input, _03KS<? super R> completion);

   String getContext();
}
