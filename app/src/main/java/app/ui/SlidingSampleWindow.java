/*
 * Keeps timestamped scale samples from roughly the last second. addSample and prune lock the
 * samples list before evicting old entries; evictOldSamples takes no lock itself, so callers hold
 * it, as StatsReportRunnable does when averaging.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动窗口采样器 — 在 1 秒窗口内维护采样值列表，用于计算平均值。
 */
public final class SlidingSampleWindow {

	public final List<MeasuredScale> samples = new ArrayList<>();

	/** 清理过期样本。 */
	public final void prune() {
		synchronized (this.samples) {
			long now = System.currentTimeMillis();
			evictOldSamples(now);
			this.samples.size();
		}
	}

	/** 添加采样点并自动清理超过 1 秒的旧样本。 */
	public final void addSample(double scale) {
		synchronized (this.samples) {
			long now = System.currentTimeMillis();
			// 移除超过 1 秒的旧样本
			evictOldSamples(now);
			this.samples.add(new MeasuredScale(scale, now));
		}
	}

	/** 移除时间戳超过 1 秒前的样本。 */
	public final void evictOldSamples(long now) {
		long threshold = now - 1000L;
		// Removal works from the front and stops at the first sample not older than the threshold,
		// relying on insertion order. For example, now 5000 gives a threshold of 4000, so a sample
		// stamped 3999 is removed and one stamped 4000 stays.
		while (!this.samples.isEmpty() && ListProtector.get(this.samples, 0).timestamp < threshold) {
			ListProtector.<MeasuredScale>remove(this.samples, 0);
		}
	}
}
