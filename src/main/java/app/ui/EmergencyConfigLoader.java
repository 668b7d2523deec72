/*
 * Gets the emergency config from the network or from a file cached on external storage, and keeps
 * the latest result in the static config field. fetchConfig builds a URL from the package name and
 * version name, runs the request on a shared executor with an EmergencyConfigCallback, and blocks
 * for up to four seconds on a latch that the callback releases. readCachedConfig returns the
 * in-memory config when one is set, and otherwise parses the file the callback writes.
 */
package app.ui;

import Y.ARunnableS7S1100000_4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ss.android.ugc.aweme.app.crash.emergencychannel.EmergencyConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class EmergencyConfigLoader {
    /**
     * Assigned by the callback after a fetch and by readCachedConfig after a file read; it stays
     * null until one of those parses assigns it.
     */
    public static EmergencyConfig config;
    public static final Gson gson = new Gson();
    public static String configPath;

    public static EmergencyConfig fetchConfig(Context context) {
        CountDownLatch latch = new CountDownLatch(1);

        String appVersion = null;
        try {
            // If the package is not found, the version stays null and the URL leaves out the
            // version segment.
            PackageInfo packageInfo = ViewUtils5.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            // the wrapper does not declare NameNotFoundException but may still throw it
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                throw e;
            }
        }

        StringBuilder urlBuilder = new StringBuilder("https://launch-protect.cdn.example/obj/launch-protect/android/");
        String packageName = context.getPackageName();
        String prefix;
        // The first substring that matches in the package name picks the path prefix, and any
        // other name falls back to coin.
        if (packageName.contains("musically")) {
            prefix = "m";
        } else if (packageName.contains("trill")) {
            prefix = "t";
        } else if (packageName.contains("usmain")) {
            prefix = "usmain";
        } else {
            prefix = "coin";
        }
        urlBuilder.append(prefix);

        if (!TextUtils.isEmpty(appVersion)) {
            // With prefix m and version name V, the path ends in m/V/emergency_config; without a
            // version it ends in m/emergency_config.
            urlBuilder.append("/").append(appVersion);
        }
        urlBuilder.append("/emergency_config");

        EventLogger25.log("emergency_channel_request", "request emergency channel config", new EmptyCallbackB());

        CountDownLatch latchRef = latch;
        EmergencyConfigCallback callback = new EmergencyConfigCallback(context, latchRef);

        ExecutorHolder7.executor.execute(new ARunnableS7S1100000_4(callback, urlBuilder.toString(), 5));

        try {
            // The await result is not checked, so after four seconds without a callback, or on
            // interrupt, the method returns whatever config holds at that moment, which may be
            // null or an earlier value.
            latch.await(4L, TimeUnit.SECONDS);
            return config;
        } catch (InterruptedException e) {
            return config;
        }
    }

    public static EmergencyConfig readCachedConfig(Context context) {
        EmergencyConfig existingConfig = config;
        if (existingConfig != null) {
            return existingConfig;
        }

        BufferedReader reader = null;

        FileInputStream fis = null;
        try {
            // The path is built here only when no fetch has set it, and it matches the one the
            // callback writes to.
            if (configPath == null) {
                configPath = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                        .append(context.getExternalFilesDir("emergency_channel")).append("/")
                        .append("emergency_config"));
            }
            File configFile = new LocalFile(configPath);
            if (!configFile.exists()) {
                return config;
            }
            fis = new CacheFileInputStream(configFile);
            reader = new BufferedReader(new InputStreamReader(fis));
            // An unreadable file or malformed JSON is swallowed and leaves config unchanged.
            config = (EmergencyConfig) gson.fromJson(reader, EmergencyConfig.class);
        } catch (IOException | JsonParseException ignored) {
        } finally {
            try {
                if (reader != null) reader.close();
                if (fis != null) fis.close();
            } catch (IOException ignored) {
            }
        }
        return config;
    }
}
