/*
 * Gets a countdown timer by key from BannerCountdownTimer.instances, creating it lazily on first
 * use.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 按 key 获取或创建倒计时计时器，相同 key 返回同一实例
 */
public final class BannerCountdownTimerProvider {

  public static BannerCountdownTimer getOrCreateTimer(@NonNull String key) {
    BannerCountdownTimer instance = BannerCountdownTimer.instances.get(key);
    // The first request for a key builds and stores a timer, so later callers share its listeners
    // and state.
    if (instance == null) {
      instance = new BannerCountdownTimer(key);
      BannerCountdownTimer.instances.put(key, instance);
    }
    return instance;
  }
}
