/*
 * Collects inbox list telemetry into static state: counters, flags, string references and sets,
 * most wrapped in kotlin Lazy so nothing is allocated until first use. Each callback checks one of
 * two gates, ExperimentFlagA or RangeModeGate, and returns without touching state when it is off;
 * otherwise it overwrites a counter, sets a flag or reference, or adds to a set. The callbacks
 * write static fields, so every instance shares the same data. onBind arms bindFlag, and
 * onIndexChanged records indexes only after that, so their call order matters. getPortraitLevel
 * separately grades recent user activity as high, medium or low.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InboxStats implements ChatListTracker, ChatListView {

    /**
     * Volatile makes each write visible to other threads, but a read followed by a write on these
     * fields is not atomic.
     */
    public static volatile int firstCount;
    public static volatile int secondCount;
    public static volatile boolean stateFlag;
    public static final InboxStats instance = new InboxStats();
    /**
     * Position fields start at -1, whereas the volatile counts above default to 0.
     */
    public static volatile int firstPosition = -1;
    public static volatile int secondPosition = -1;
    /**
     * Each Lazy runs its factory on the first getValue; kotlin's default lazy mode synchronizes
     * that call, so concurrent first reads receive the same object.
     */
    public static final Lazy<AtomicCounter> unreadCounter = LazyKt.lazy(new UnreadCounterFactory());
    public static volatile int thirdPosition = -1;
    /**
     * baseCounter is created eagerly when the class loads, unlike the lazily built counters around
     * it.
     */
    public static final AtomicCounter baseCounter = new AtomicCounter(0);
    public static final Lazy<?> extraState = LazyKt.lazy(new ExtraStateFactory());
    public static final Lazy<AtomicCounter> firstCounter = LazyKt.lazy(new FirstCounterFactory());
    public static final Lazy<AtomicCounter> secondCounter = LazyKt.lazy(new SecondCounterFactory());
    public static final Lazy<AtomicCounter> thirdCounter = LazyKt.lazy(new ThirdCounterFactory());
    public static final Lazy<AtomicBoolean> reportedFlag = LazyKt.lazy(new ReportedFlagFactory());
    public static final Lazy<ConcurrentHashSet<String>> sortEvents = LazyKt.lazy(new SortEventListFactory());
    public static final Lazy<AtomicCounter> pendingCounter = LazyKt.lazy(new PendingCounterFactory());
    public static final Lazy<AtomicCounter> groupCounter = LazyKt.lazy(new GroupCounterFactory());
    public static final Lazy<ConcurrentHashSet<String>> tabOpenEvents = LazyKt.lazy(new TabOpenListFactory());
    public static final Lazy<ConcurrentHashSet<String>> eventLog = LazyKt.lazy(new EventLogListFactory());
    public static final Lazy<ConcurrentHashSet<String>> clickEvents = LazyKt.lazy(new ClickEventListFactory());
    public static final Lazy<ConcurrentHashSet<String>> dataEvents = LazyKt.lazy(new DataEventListFactory());
    public static final Lazy<ConcurrentHashSet<String>> searchEvents = LazyKt.lazy(new SearchEventListFactory());
    public static final Lazy<ConcurrentHashSet<String>> listEvents = LazyKt.lazy(new ListEventListFactory());
    public static final Lazy<AtomicReference<String>> eventName = LazyKt.lazy(new EventNameRefFactory());
    public static final Lazy<AtomicCounter> exposureCounter = LazyKt.lazy(new ExposureCounterFactory());
    public static final Lazy<AtomicCounter> clickCounter = LazyKt.lazy(new ClickCounterFactory());
    public static final Lazy<AtomicBoolean> initFlag = LazyKt.lazy(new InitFlagFactory());
    public static final Lazy<AtomicBoolean> resumeFlag = LazyKt.lazy(new ResumeFlagFactory());
    public static final Lazy<AtomicCounter> lastCounter = LazyKt.lazy(new LastCounterFactory());
    public static final Lazy<AtomicBoolean> bindFlag = LazyKt.lazy(new BindFlagFactory());
    public static final Lazy<ConcurrentHashSet<Integer>> bindEvents = LazyKt.lazy(new BindEventListFactory());
    public static final Lazy<AtomicCounter> bindCounter = LazyKt.lazy(new BindCounterFactory());
    public static final Lazy<AtomicReference<String>> sessionId = LazyKt.lazy(new SessionIdRefFactory());
    public static final Lazy<AtomicReference<String>> sessionType = LazyKt.lazy(new SessionTypeRefFactory());

    @NotNull
    public static String getPortraitLevel() {
        // Refreshes the provider before each check: recent activity returns "high" after one
        // refresh; otherwise a second refresh runs before hasActivityInLastDays chooses "medium"
        // or "low".
        UserPortraitProvider.get().refresh();
        PortraitDelegate delegate = PortraitDelegate.INSTANCE;
        if (delegate.isRecentlyActive()) {
            return "high";
        }
        UserPortraitProvider.get().refresh();
        return delegate.hasActivityInLastDays() ? "medium" : "low";
    }

    public static void setPendingEvent(@Nullable String eventValue) {
        // While ExperimentFlagA is off the call is ignored and eventName is never created; a null
        // argument is stored as given.
        if (ExperimentFlagA.isEnabled()) {
            eventName.getValue().set(eventValue);
        }
    }

    @NotNull
    public static String boolToFlag(boolean enabled) {
        return enabled ? "1" : "0";
    }

    @Override
    public final void onIndexChanged(int rawCount) {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        // Indexes are kept only after onBind has set bindFlag, so calls arriving earlier are
        // dropped, not buffered.
        if (bindFlag.getValue().get()) {
            bindEvents.getValue().add(Integer.valueOf(rawCount));
        }
    }

    @Override
    public final void onDataEvent(@NotNull String value) {
        // The gate is checked before getValue, so while it is off the lazy set is never allocated;
        // the handlers below follow the same order.
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        dataEvents.getValue().add(value);
    }

    @Override
    public final void onReported() {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        reportedFlag.getValue().set(true);
    }

    @Override
    public final void onBind() {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        bindFlag.getValue().set(true);
    }

    @Override
    public final void onLoadMore() {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        initFlag.getValue().set(true);
    }

    @Override
    public final void onEmpty() {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        resumeFlag.getValue().set(true);
    }

    @Override
    public final void onCount(int lastErrorCode) {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        pendingCounter.getValue().set(lastErrorCode);
    }

    @Override
    public final void onLabel(@NotNull String msg) {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        searchEvents.getValue().add(msg);
    }

    @Override
    public final void onLevel(int level) {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        groupCounter.getValue().set(level);
    }

    @Override
    public final void onTitleChanged(@NotNull String value) {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        sessionId.getValue().set(value);
    }

    @Override
    public final void onKey(@NotNull String cursor) {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        sortEvents.getValue().add(cursor);
    }

    @Override
    public final void onCountChanged(int rawCount) {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        lastCounter.getValue().set(rawCount);
    }

    @Override
    public final void onSubtitleChanged(@NotNull String value) {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        sessionType.getValue().set(value);
    }

    @Override
    public final void onFlag(@NotNull String flag) {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        eventLog.getValue().add(flag);
    }

    @Override
    public final void onFlush() {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        // Only forces the lazy initialization.
        tabOpenEvents.getValue();
    }

    @Override
    public final void onItemsLoaded(@NotNull List<? extends DiffItem2> items) {
        if (!RangeModeGate.isEnabled()) {
            return;
        }
        // Two passes: first keep InboxEntranceWrapper items, then keep those whose type is 104,
        // 105, 107 or 108; bindCounter receives the final count.
        List<DiffItem2> filtered = new ArrayList<>();
        for (DiffItem2 element : items) {
            if (element instanceof InboxEntranceWrapper) {
                filtered.add(element);
            }
        }
        List<DiffItem2> results = new ArrayList<>();
        for (DiffItem2 element : filtered) {
            InboxEntranceWrapper ent = (InboxEntranceWrapper) element;
            if (ent.getType() == 104 || ent.getType() == 105 || ent.getType() == 108 || ent.getType() == 107) {
                results.add(element);
            }
        }
        // Example: wrappers of type 104, 106 and 108 plus one other item give 2; an empty list
        // sets 0.
        bindCounter.getValue().set(results.size());
    }

    @Override
    public final void onName(@NotNull String value) {
        if (!ExperimentFlagA.isEnabled()) {
            return;
        }
        clickEvents.getValue().add(value);
    }

    /**
     * Unlike the static state above, these are plain non-volatile fields of each instance.
     */
    public long foregroundTime;
    public long backgroundTime;
    public long lastTime;
    public boolean changed;
}
