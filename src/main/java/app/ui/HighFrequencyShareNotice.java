/*
 * Drives one high-frequency-sharing easter egg notice through two steps on the owning assem.
 * trackExposure handles only the first exposure per tag, using the assem's shared shownKeys set.
 * It stamps shownAt, marks the image URLs consumed and starts playback. show runs once per
 * instance: it reports display timing from that stamp, invokes the dismiss callback with true, and
 * launches the video rain end coroutine over the pending items. Calling show before trackExposure
 * reports a shownAt of zero.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 高频分享彩蛋提示。
 */
public final class HighFrequencyShareNotice implements ShareNotice {
    public final EasterEggForShareAssem assem;
    public final String tag;
    public final long noticeId;
    public final List<String> imageUrls;
    /**
     * largeItems is read only for its size, which selects the report scene.
     */
    public final List<AwemeEffect> largeItems;
    public final List<AwemeEffect> pendingItems;
    public final Function1<Boolean, Unit> onDismiss;

    /**
     * Epoch millis set by trackExposure; stays zero until that runs.
     */
    public long shownAt;
    /**
     * Guards show so the report, the callback and the coroutine launch happen at most once per
     * instance.
     */
    public boolean isShown;

    public HighFrequencyShareNotice(EasterEggForShareAssem assem, String tag, long noticeId,
        List<String> imageUrls, List<AwemeEffect> largeItems, List<AwemeEffect> pendingItems,
        Function1<? super Boolean, Unit> onDismiss) {
        this.assem = assem;
        this.tag = tag;
        this.noticeId = noticeId;
        this.imageUrls = imageUrls;
        this.largeItems = largeItems;
        this.pendingItems = pendingItems;
        this.onDismiss = (Function1<Boolean, Unit>) onDismiss;
    }

    @Override
    public final void show() {
        if (this.isShown) {
            return;
        }
        this.isShown = true;
        this.assem.reportEasterEggDisplayPerf(this.shownAt, "high_frequency_sharing", this.tag);
        this.onDismiss.invoke(Boolean.TRUE);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.assem), CoroutineDispatchers.defaultDispatcher, null, new VideoRainPlayEndCoroutine(this.assem, this.pendingItems, null), 2);
    }

    @Override
    public final void trackExposure() {
        String exposureKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("high_frequency_sharing").append(this.tag));
        // The key is high_frequency_sharing followed by the tag, so a second notice with the same
        // tag on the same assem skips every step below, including all reports.
        if (((Set<String>) this.assem.shownKeys.getValue()).contains(exposureKey)) {
            return;
        }
        ((Set<String>) this.assem.shownKeys.getValue()).add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("high_frequency_sharing").append(this.tag)));
        this.shownAt = System.currentTimeMillis();
        this.assem.reportEasterEggEnd(this.noticeId, "high_frequency_sharing", this.tag, "shown", null);
        IMEffectNoticeViewModel ownerVm = this.assem.getEffectNoticeViewModel();
        List<String> markUrls = this.imageUrls;
        // An empty URL list skips the consumed-marking coroutine; the other steps still run.
        if (!markUrls.isEmpty()) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ownerVm), CoroutineDispatchers.defaultDispatcher, null, new MarkVideoRainConsumedCoroutine(ownerVm, markUrls, null), 2);
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.assem);
        SchedulerDispatcher schedulerDispatcher = CoroutineDispatchers.schedulerDispatcher;
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new EasterEggPlayStartCoroutine(this.assem, this.tag, null), 2);
        EasterEggForShareAssem reportVm = this.assem;
        String reportKey = this.tag;
        // More than ten large items gives full_screen, so 11 yields full_screen and exactly 10
        // yields lighter.
        String scene = this.largeItems.size() > 10 ? "full_screen" : "lighter";
        reportVm.reportEasterEggShow(this.pendingItems.size(), reportKey, "high_frequency_sharing", scene);
    }
}
