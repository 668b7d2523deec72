/*
 * Computes summary statistics over lists of numbers or booleans. Every method returns zero for an
 * empty list, so an empty list looks the same as a zero result. The ratio and average methods
 * divide by the full list size.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.List;

public final class StatsUtil {

  /**
   * Sums Float, Double, Integer and Long elements as doubles. Other Number types are skipped but
   * still count in the divisor, so 2, 4 and a Short average to 2.0.
   */
  public static final <T extends Number> double average(List<T> list) {
      if (list.isEmpty()) {
          return 0.0;
      }

      double total = 0;
      double value;
      for (Number elem : list) {
          if (Float.class.isInstance(elem)) {
              value = elem.doubleValue();
          } else if (Double.class.isInstance(elem)) {
              value = elem.doubleValue();
          } else if (Integer.class.isInstance(elem)) {
              value = elem.doubleValue();
          } else if (Long.class.isInstance(elem)) {
              value = elem.doubleValue();
          } else {
              continue;
          }
          total += value;
      }

      return total / list.size();
  }

  /**
   * Fraction of elements that are true: true, false, true, true gives 0.75. Each element is
   * unboxed as a Boolean.
   */
  public static final double trueRatio(List list) {
      if (list.isEmpty()) {
          return 0.0;
      }
      int count = 0;
      for (Object elem : list) {
          if ((Boolean) elem) {
              count++;
          }
      }

      return (double) count / list.size();
  }

  /**
   * Starts from Long.MIN_VALUE and keeps the largest element seen, so 3, 9, -2 returns 9.
   */
  public static final long maxLong(List<Long> list) {
      if (list.isEmpty()) {
          return 0;
      }

      long max = Long.MIN_VALUE;
      Iterator it = list.iterator();
      if (!it.hasNext()) {
          return max;
      }

      while (true) {
          long current = ((Number) it.next()).longValue();
          if (max <= current) {
              max = current;
          }

          if (!it.hasNext()) {
              return max;
          }
      }
  }

  /**
   * Starts from Long.MAX_VALUE and keeps the smallest element seen, so 3, 9, -2 returns -2.
   */
  public static final long minLong(List<Long> list) {
      if (list.isEmpty()) {
          return 0;
      }

      long min = Long.MAX_VALUE;
      Iterator it = list.iterator();
      if (!it.hasNext()) {
          return min;
      }

      while (true) {
          long current = ((Number) it.next()).longValue();
          if (min >= current) {
              min = current;
          }

          if (!it.hasNext()) {
              return min;
          }
      }
  }

  /**
   * Length of the longest consecutive run of elements below threshold. With threshold 10 and 5,
   * 12, 3, 4, 8, 20 the runs are 1 and 3, giving 3.
   */
  public static final int longestRunBelow(long threshold, List list) {
      if (list.isEmpty()) {
          return 0;
      }

      int count = 0;
      int maxCount = 0;
      for (int i = 0; i < list.size(); i++) {
          if (((Number) ListProtector.get(list, i)).longValue() < threshold) {
              count++;
          } else {
              count = 0;
          }
          // The maximum is updated on every element, so a run that reaches the end of the list is
          // still counted.
          maxCount = Math.max(maxCount, count);
      }

      return maxCount;
  }

  /**
   * Fraction of elements smaller than num, compared in each element's own boxed type. num is cast
   * to that same type, so it has to match each element's class. Elements of other types count as
   * not below. num 5 with 1, 7, 3, 9 gives 0.5.
   */
  public static final double ratioBelow(Number num, List list) {
      if (list.isEmpty()) {
          return 0.0;
      }

      int count = 0;
      for (Number item : (List<Number>) list) {
          if (item instanceof Float ? ((Float) item).floatValue() < ((Float) num).floatValue()
                  : item instanceof Double ? ((Double) item).doubleValue() < ((Double) num).doubleValue()
                  : item instanceof Integer ? ((Integer) item).intValue() < ((Integer) num).intValue()
                  : item instanceof Long ? ((Long) item).longValue() < ((Long) num).longValue()
                  : false) {
              count++;
          }
      }

      return (double) count / list.size();
  }
}
