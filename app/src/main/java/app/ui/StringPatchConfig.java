/*
 * Mutable static settings: a function that turns a Locale into a string, and two key prefixes used
 * for string patches.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class StringPatchConfig {

    public static Function1<? super Locale, String> localeFormatter = new LocaleToStringMapper();
    public static String hotStringsPrefix = "starling_patch_tiktok_hot_strings_";
    public static String stringsPatchPrefix = "strings_patch#";
}
