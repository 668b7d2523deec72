/*
 * Maps a state code to a skylight state using the tt_story_fyp_skylight setting, and launches
 * event send tasks on one scope that is created at class load from Dispatchers2.io and shared by
 * every launch.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EventLogger6 {

    public static final AppCoroutineScope ioScope = CoroutineScopeFactory.create(Dispatchers2.io);

    /**
     * Maps the given state to a skylight state: 0 gives 1, 2 gives 3, and 1 depends on the
     * tt_story_fyp_skylight setting. Any other state gives -1.
     */
    public static final int skylightState(int state) {
        switch (state) {
            case 0:
                return 1;
            case 1:
                SkylightFlag flag = SkylightFlag.instance;
                int val = ((Integer) SettingsReader2.getValue("tt_story_fyp_skylight",
                        new IntValueSupplier())).intValue();

                // In state 1 the setting decides: 0 gives 0 and 1 gives 1; any other value, such
                // as 2, passes neither check, so isSkylightAvailable is false and the result is 2.
                if (val == 0) return 0;
                if (SkylightFlag.isSkylightEnabled()) return 1;
                if (!flag.isSkylightAvailable()) return 2;
                return -1;
            case 2:
                return 3;
            default:
                return -1;
        }
    }

    public static final void launchEvent(String str, Function1<? super JSONObject, Unit> block) {
        // Anything thrown while launching is caught and dropped, so this method never throws to
        // its caller; the event name and block travel together in the send task.
        try {
            Result2.constructor_impl(CoroutineLauncher4.launch(
                    ioScope,
                    null,
                    null,
                    new EventTrackingSendTask(str, null, block),
                    3
            ));
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
    }
}
