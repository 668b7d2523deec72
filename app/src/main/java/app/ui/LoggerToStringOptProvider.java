/*
 * Zero-argument function returning the int "tt_logger_and_tostring_opt" from the
 * "ab_repo_cold_boot" Keva repository, boxed, or 0 when absent.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoggerToStringOptProvider extends Lambda implements Function0 {
    public LoggerToStringOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("tt_logger_and_tostring_opt", 0);
    }
}
