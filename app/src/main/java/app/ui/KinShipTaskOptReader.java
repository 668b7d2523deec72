package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class KinShipTaskOptReader extends Lambda<Integer> implements Function0<Integer> {
    public KinShipTaskOptReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Reads kin_ship_task_opt from ab_repo_cold_boot each time invoke runs, passing 0 as
        // default.
        return Keva.getRepo("ab_repo_cold_boot").getInt("kin_ship_task_opt", 0);
    }
}
