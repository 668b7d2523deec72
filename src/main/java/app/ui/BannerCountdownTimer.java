/*
 * Tracks a banner countdown against two millisecond thresholds and reports its phase to listeners.
 * Timers are shared per key through the static instances map, which BannerCountdownTimerProvider
 * fills. startCountdown takes the countdown config from the promotion waist and hands a start
 * step, built with the main-looper handler, to ViewUtils5. refreshState turns elapsedMs into one
 * of the three phase constants plus the time remaining, then calls every listener. cancelTick
 * drops any pending posts of the tick runnable.
 */
package app.ui;

import Y.ARunnableS103S0100000_18;
import Y.ARunnableS84S0200000_18;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerCountdown;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * Banner: 倒计时计时器
 */
public final class BannerCountdownTimer {

  // ====== 状态常量 ======

  /**
   * 倒计时未开始（countdownStartAt 之前）
   */
  public static final int STATE_NOT_STARTED = 1;

  /**
   * 倒计时进行中（countdownStartAt ~ countdownEndAt 之间）
   */
  public static final int STATE_RUNNING = 2;

  /**
   * 倒计时结束（countdownEndAt 之后）
   */
  public static final int STATE_ENDED = 3;

  /**
   * 按 key 复用的实例表
   */
  public static final HashMap<String, BannerCountdownTimer> instances = new HashMap<>();
  /**
   * String：用来区分计时器，相同 key 的逻辑会复用同一个计时器
   */
  @NonNull
  public final String key;
  /**
   * 主线程 Handler
   */
  public final BPEAHandler handler;
  /**
   * 监听器集合
   */
  public final List<ThreeArgCallback<Integer, Integer, Long, Unit>> listeners;
  /**
   * tick 间隔（毫秒）
   */
  public long tickIntervalMs;
  /**
   * 倒计时开始阈值（毫秒）
  */
  public long startThresholdMs;
  /**
   * 倒计时结束阈值（毫秒）
   */
  public long endThresholdMs;
  /**
   * 当前经过的毫秒数
   */
  public long elapsedMs;
  /**
   * 剩余毫秒数：初始为 -1
   */
  public long remainingMs;
  /**
   * 当前状态：根据 elapsedMs 和阈值计算
   */
  public int state;
  /**
   * 上一次状态：用于检测状态变化
   */
  public int lastState;
  /**
   * 是否已启动倒计时
   */
  public boolean countdownStarted;
  public int flags;
  /**
   * cancelTick removes this exact object from the handler's queue, so it must be the same instance
   * that gets posted for ticks.
   */
  public final ARunnableS103S0100000_18 tickRunnable;

  public BannerCountdownTimer(@NonNull String key) {
    this.tickRunnable = new ARunnableS103S0100000_18(this, 136);
    // -1 means nothing has been computed yet. refreshState always overwrites it with 0 or a
    // positive gap.
    this.remainingMs = -1;
    this.key = key;
    // Bound to the main looper, so work posted through it runs on the UI thread.
    this.handler = new BPEAHandler(Looper.getMainLooper());
    // With the flag on, the copy-on-write list lets a listener be removed while refreshState is
    // iterating. A plain ArrayList could throw ConcurrentModificationException in that case.
    this.listeners = PdpFeatureFlags.isEnabled() ?
        new CopyOnWriteArrayList<ThreeArgCallback<Integer, Integer, Long, Unit>>() :
        new ArrayList<ThreeArgCallback<Integer, Integer, Long, Unit>>();
    // Default tick period of one second.
    this.tickIntervalMs = 1000L;
  }

  /**
   * 移除状态变化监听器
   */
  public void removeListener(@Nullable ThreeArgCallback<? super Integer, ? super Integer, ? super Long, Unit> listener) {
    // A null listener is ignored, and removing a listener that was never registered leaves the
    // list unchanged.
    if (listener != null) {
      listeners.remove(listener);
    }
  }

  /**
   * 启动倒计时（从 promotionWaist 中提取数据）
   */
  public void startCountdown(@NonNull PromotionWaist promotionWaist) {
    // 数据源优先级：TailBanner > HeadBanner
    BannerComponent tailComponent = promotionWaist.tailComponent;
    // The tail banner's countdown wins. The head banner is used only when the tail component or
    // its countdown is null.
    BannerCountdown bannerCountdown = null;
    if (tailComponent != null && tailComponent.bannerCountdown != null) {
      bannerCountdown = tailComponent.bannerCountdown;
    } else {
      BannerComponent headBanner = promotionWaist.headComponent;
      if (headBanner != null && headBanner.bannerCountdown != null) {
        bannerCountdown = headBanner.bannerCountdown;
      }
    }
    // 未获取到倒计时配置，不启动
    if (bannerCountdown == null) {
      // With no config, nothing is handed off and countdownStarted keeps its previous value.
      return;
    }

    // Set before the hand-off, so the flag already reads true while the start step is still
    // pending.
    countdownStarted = true;
    ViewUtils5.postRunnable(
        handler,
        new ARunnableS84S0200000_18(this, bannerCountdown, 43)
    );
  }

  /**
   * 刷新状态并触发所有监听器
   */
  public void refreshState() {
    // 1. 计算当前状态
    if (elapsedMs < startThresholdMs) {
      // 未开始
      state = STATE_NOT_STARTED;
      // Example: start 5000, elapsed 2000 gives NOT_STARTED, with 3000 ms left until the start.
      remainingMs = startThresholdMs - elapsedMs;
    } else if (elapsedMs >= startThresholdMs && elapsedMs < endThresholdMs) {
      // 进行中
      state = STATE_RUNNING;
      // Example: start 5000, end 9000, elapsed 6000 gives RUNNING with 3000 ms left. If
      // endThresholdMs is not above startThresholdMs, this branch cannot match and the state goes
      // straight from NOT_STARTED to ENDED.
      remainingMs = endThresholdMs - elapsedMs;
    } else {
      // 已结束
      state = STATE_ENDED;
      // At or past the end, the remaining time is pinned to 0 rather than going negative.
      remainingMs = 0;
    }

    // 2. 通知所有监听器
    for (ThreeArgCallback<Integer, Integer, Long, Unit> listener : listeners) {
      // Listeners run on every refresh, not only when the phase changes; comparing the first two
      // arguments reveals a transition. On the first call lastState is still 0, which matches no
      // phase constant, so every listener sees a change.
      listener.invoke(state, lastState, remainingMs);
    }

    // 3. 更新 lastState
    lastState = state;
  }

  /**
   * 取消定时器回调
   */
  public void cancelTick() {
    ARunnableS103S0100000_18 runnable = tickRunnable;
    // Only pending tick posts are dropped; the timer stays in the instances map and its listeners
    // stay registered.
    handler.removeCallbacks(runnable == null ? null : runnable);
  }
}
