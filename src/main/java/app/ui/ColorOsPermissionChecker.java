/*
 * Reports whether the app may create launcher shortcuts, and builds an Intent to where that
 * setting lives. checkPermission compares the ROM version with "11" part by part, and only a lower
 * version reaches checkBelowColorOs7, which reads a launcher entry from secure settings.
 * createSettingsIntent tries two vendor activities, then general settings.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import kotlin.text.Regex;
import kotlin.text.a0;

public final class ColorOsPermissionChecker implements ShortcutPermissionChecker {

    public static final ColorOsPermissionChecker INSTANCE = new ColorOsPermissionChecker();

    @Override
    public PermissionState checkPermission(Context context) {
        String romVersion = ColorOsVersionHelper.getRomInfo().romVersion;
        // 仅当 ROM 版本低于 11 时才查询系统设置，其余情况（含比较失败）一律返回 ASK
        belowVersion:
        {
            // break belowVersion jumps to the settings query; break notBelowVersion, or leaving
            // this block normally, reaches return ASK.
            notBelowVersion:
            {
                Object compareResult;
                try {
                    String normalizedRom = ColorOsVersionHelper.normalizeVersion(romVersion);
                    String[] romParts = new Regex("\\.").split(normalizedRom, 0).toArray(new String[0]);
                    String normalizedLow = ColorOsVersionHelper.normalizeVersion("11");
                    String[] lowParts = new Regex("\\.").split(normalizedLow, 0).toArray(new String[0]);
                    // Only romParts bounds the loop, so extra parts beyond lowParts make
                    // lowParts[i] throw, which the catch turns into ASK.
                    int length = romParts.length;
                    for (int i = 0; i < length; i++) {
                        // Example: if the parts are "10" and "11", diff is -1 and the settings are
                        // queried; for "12" the diff is 1 and the result is ASK.
                        int diff = CastIntegerProtector.parseInt(romParts[i]) - CastIntegerProtector.parseInt(lowParts[i]);
                        if (diff > 0) {
                            break notBelowVersion;
                        }
                        if (diff < 0) {
                            break belowVersion;
                        }
                    }
                    // Reached when all compared parts are equal or romParts is empty;
                    // compareResult 0 is not below, so ASK follows.
                    compareResult = 0;
                    Outcome.constructor_impl(compareResult);
                } catch (Throwable th) {
                    compareResult = new OutcomeFailure(th);
                    Outcome.constructor_impl(compareResult);
                }
                Integer compared = (Integer) (Outcome.isFailure_impl(compareResult) ? null : compareResult);
                if (compared != null && compared.intValue() < 0) {
                    break belowVersion;
                }
            }
            return PermissionState.ASK;
        }
        return checkBelowColorOs7(context);
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        // One Intent is reused, so the packagename extra also goes with the second candidate.
        Intent oppoPermissionIntent = new Intent();
        oppoPermissionIntent.putExtra("packagename", context.getPackageName());
        oppoPermissionIntent.setClassName(
                "com.oppo.launcher",
                "com.oppo.launcher.shortcut.ShortcutSettingsActivity");
        if (IntentResolverUtil.canResolve(context, oppoPermissionIntent)) {
            return oppoPermissionIntent;
        }
        // setComponent overrides the class name set above.
        oppoPermissionIntent.setComponent(
                new ComponentName(
                        "com.color.safecenter",
                        "com.color.safecenter.permission.PermissionManagerActivity"));
        if (IntentResolverUtil.canResolve(context, oppoPermissionIntent)) {
            return oppoPermissionIntent;
        }
        // Fallback, returned without a resolve check.
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /**
     * 查询 launcher 快捷方式授权设置中本应用的授权结果
     *
     * @param context Context
     * @return PermissionState
     */
    private PermissionState checkBelowColorOs7(Context context) {
        Cursor cursor = null;
        // Set only when the scan ends without a match, so that cursor is closed after the try.
        final ObjectHolder<Cursor> cursorRef = new ObjectHolder<>();
        Object result;
        try {
            Uri uri = UriProtector.parse("content://settings/secure/launcher_shortcut_permission_settings");
            Cursor query = TextUtils6.queryContent(context.getContentResolver(), uri, null, null, null, null,
                    new ApiCertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOapdpHN2SCuatS6ZH8trdI32AqEX51eSFmMJ5hy9F8m/hWK1h2iQ0dL",
                            null));
            if (query != null) {
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex("value"));
                    // A row matches when its value is non-empty and a0.LJJIIJZLJL returns true for
                    // it and the package name plus a comma.
                    if (!TextUtils.isEmpty(string)
                            && a0.LJJIIJZLJL(string, ViewUtils5.getAppContext(context).getPackageName() + ",", false)) {
                        // Closed here because these returns skip the cleanup at the end.
                        query.close();
                        // GRANTED needs a second a0.LJJIIJZLJL match with the package name plus ",
                        // 1"; otherwise the result is DENIED.
                        if (a0.LJJIIJZLJL(string, ViewUtils5.getAppContext(context).getPackageName() + ", 1", false)) {
                            return PermissionState.GRANTED;
                        }
                        return PermissionState.DENIED;
                    }
                }
                cursor = query;
            }
            cursorRef.element = cursor;
            result = PermissionState.UNKNOWN;
            Outcome.constructor_impl(result);
        } catch (Throwable th) {
            result = new OutcomeFailure(th);
            Outcome.constructor_impl(result);
        }
        Throwable error = Outcome.exceptionOrNull_impl(result);
        // Any throw is logged, reported and mapped to UNKNOWN, the same result as a null cursor or
        // no matching row.
        if (error != null) {
            DeferredValue2<Logger23> logger = LoggerProvider.logger;
            PopupLoggerHolder.getLogger().error("ColorOsPerChecker checkBelowColorOs7 error, " + error.getMessage());
            CrashReporter.report(error, "IPermissionChecker error");
            result = PermissionState.UNKNOWN;
        }
        PermissionState state = (PermissionState) result;
        Cursor element = cursorRef.element;
        if (element != null) {
            element.close();
            return state;
        }
        return state;
    }
}
