/*
 * Counts bitmap cache events and formats them as one line of text through a pooled StringBuilder.
 */
package app.ui;

public final class CacheStats2 {
  public int cacheHit = 0;
  public int cacheMiss = 0;
  public int cacheCompleteReuse = 0;
  public int cacheOnScreen = 0;
  public int drawCacheMiss = 0;
  public int maxFrameMiss = 0;
  public int cacheFault = 0;

  public CacheStats2() {
    this(0);
  }

  /**
   * The int argument is ignored, and every counter starts at zero.
   */
  public CacheStats2(int unused) {
  }

  @Override
  public final String toString() {
    // The screen rate divides cacheOnScreen by hits, misses and complete reuses. For example, 5
    // over a total of 10 gives 0.5, and float division gives NaN or Infinity when the total is
    // zero.
    int total = cacheHit + cacheMiss + cacheCompleteReuse;
    return StringBuilderPool.releaseToString(StringBuilderPool.acquire()
      .append("cacheHit:").append(cacheHit)
      .append(", cacheMiss:").append(cacheMiss)
      .append(", cacheCompleteReuse:").append(cacheCompleteReuse)
      .append(", cacheOnScreen:").append(cacheOnScreen)
      .append(", drawCacheMiss:").append(drawCacheMiss)
      .append(", maxFrameMiss:").append(maxFrameMiss)
      .append(", cacheScreenRate: ").append(((float) cacheOnScreen / total)).append(' ')
      .append(", cacheFault:").append(cacheFault));
  }
}
