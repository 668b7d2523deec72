/*
 * Singleton service that keeps display limits for an add-product button in static fields. It
 * reacts to show and click events by launching logging jobs on the IO dispatcher. The limits start
 * from built-in defaults in the static initializer and are replaced from the settings store on
 * each refreshConfig call, which also starts a database helper init job. shouldSkip blocks the
 * calling thread until a hide-condition task finishes.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcProductAddConfig;

import java.util.List;

public final class EcProductAddManager implements AffiliateService {
    public static final EcProductAddManager instance;
    public static EcProductAddButtonDbHelper callback;
    /**
     * These static fields are plain, unsynchronized values, overwritten on whichever thread calls
     * refreshConfig.
     */
    public static int departureDisplayCount;
    public static long departureIntervalMillis;
    public static int displayDailyMaxCount;
    public static long displayMinTimerIntervalMillis;

    @Override
    public final List<String> getExcludedItems() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void onPrimaryEvent(Long l) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSecondaryEvent(Long l, String str) {
        // A null id means no show log job is launched.
        if (l != null) {
            l.longValue();

            JobsKt.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new EcProductShowLogJob(l, null), 3);
        }
    }

    @Override
    public final boolean shouldSkip(Long l) {
        Object obj;
        try {
            // runBlocking holds the current thread until the task returns a Boolean. Any
            // exception, including a failed cast, makes shouldSkip return true.
            obj = JobsKt.runBlocking(new ButtonHideConditionTask(null));
            return ((Boolean) obj).booleanValue();
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public final void onTertiaryEvent(Long l, String str) {
        if (l != null) {
            l.longValue();

            JobsKt.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new EcProductClickLogJob(l, null), 3);
        }
    }

    static {
        EcProductAddManager ecProductAddManager = new EcProductAddManager();
        instance = ecProductAddManager;
        EcProductAddConfig config = new EcProductAddConfig(false, 7, 7, 10, 30);
        departureDisplayCount = config.departureDisplayCountWithoutClick;
        // The cast to long happens before multiplying, so the product is computed in long.
        // Example: 7 days gives 604800000 ms and 30 minutes gives 1800000 ms.
        departureIntervalMillis = ((long) config.departureIntervalDay) * 86400000;
        displayDailyMaxCount = config.displayDailyMaxCount;
        displayMinTimerIntervalMillis = ((long) config.displayMinTimerIntervalMinutes) * 60000;
    }

    @Override
    public final void refreshConfig(Context context) {
        // The init job is launched and not awaited, so the config fields below are updated before
        // it finishes.
        JobsKt.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new SqlHelperInitTask(context, null), 3);

        EcProductAddConfig config = EcProductAddConfigProvider.getConfig();
        departureDisplayCount = config.departureDisplayCountWithoutClick;
        departureIntervalMillis = ((long) config.departureIntervalDay) * 86400000;
        displayDailyMaxCount = config.displayDailyMaxCount;
        displayMinTimerIntervalMillis = ((long) config.displayMinTimerIntervalMinutes) * 60000;
    }


}
