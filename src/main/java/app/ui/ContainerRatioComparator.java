/*
 * Comparator that orders ratio providers by the value each returns from getAdjustContainerRatio,
 * and leaves null and tie handling to CompareUtils.compareValues.
 */
package app.ui;

import java.util.Comparator;

public final class ContainerRatioComparator<T> implements Comparator<ContainerRatioProvider> {
   @Override
   public final int compare(ContainerRatioProvider first, ContainerRatioProvider second) {
      return CompareUtils.compareValues(first.getAdjustContainerRatio(), second.getAdjustContainerRatio());
   }
}
