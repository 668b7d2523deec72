package app.ui;

import com.zenlafen.canvas.CanvasFontRegistry;
import com.zenlafen.canvas.Krypton;

import java.util.ArrayList;
import java.util.List;

public final class FontPreloader2 {
    /**
     * Single shared instance, created when the class loads.
     */
    public static final FontPreloader2 INSTANCE = new FontPreloader2();
    public static final List<String> boldAliases = ListUtils9.listOf(
            "proximanova-bold", "'proximanova-bold'", "\"proximanova-bold\"",
            "tiktokfont-bold", "'tiktokfont-bold'", "\"tiktokfont-bold\"");
    public static final List<String> semiboldAliases = ListUtils9.listOf(
            "proximanova-semibold", "'proximanova-semibold'", "\"proximanova-semibold\"",
            "tiktokfont-semibold", "'tiktokfont-semibold'", "\"tiktokfont-semibold\"");
    public static final List<String> regularAliases = ListUtils9.listOf(
            "proximanova-regular", "'proximanova-regular'", "\"proximanova-regular\"",
            "tiktokfont-regular", "'tiktokfont-regular'", "\"tiktokfont-regular\"");
    public static final List<String> displayBoldAliases = ListUtils9.listOf(
            "tiktokdisplayfont-bold", "'tiktokdisplayfont-bold'", "\"tiktokdisplayfont-bold\"");
    public static final List<String> displaySemiboldAliases = ListUtils9.listOf(
            "tiktokdisplayfont-semibold", "'tiktokdisplayfont-semibold'", "\"tiktokdisplayfont-semibold\"");
    public static final List<String> displayRegularAliases = ListUtils9.listOf(
            "tiktokdisplayfont-regular", "'tiktokdisplayfont-regular'", "\"tiktokdisplayfont-regular\"");
    public static final List<String> sansAliases = ListUtils9.listOf(
            "tiktoksans", "'tiktoksans'", "\"tiktoksans\"");

    /**
     * volatile makes a finished step visible to threads that read the flag without holding the
     * lock. The synchronized methods read and write it under the lock.
     */
    public static volatile boolean coreRegistered;
    public static volatile boolean fontsLoaded;

    /**
     * Returns null for levels outside 1..3. Semibold is weight 600 here, while FontLoader uses
     * 500.
     */
    public static final TextStyleSpec2 buildFontStyle(int fontLevel, boolean isDisplayFont) {
        switch (fontLevel) {
            case 1:
                return isDisplayFont ? new TextStyleSpec2(0.0f, 28.0f, 0.0f, 400) : new TextStyleSpec2(0.0f, 17.0f, 0.0f, 400);
            case 2:
                return isDisplayFont ? new TextStyleSpec2(0.0f, 28.0f, 0.0f, 600) : new TextStyleSpec2(0.0f, 17.0f, 0.0f, 600);
            case 3:
                return isDisplayFont ? new TextStyleSpec2(0.0f, 28.0f, 0.0f, 700) : new TextStyleSpec2(0.0f, 17.0f, 0.0f, 700);
            default:
                return null;
        }
    }

    /**
     * tasks is cast to ArrayList, so it must be one at run time or a ClassCastException is thrown.
     * If either call throws, coreRegistered stays false and the next call retries both steps.
     */
    public final synchronized void registerCoreModules() {
        if (!coreRegistered) {
            ModuleRegistry3.register(CoreModuleProvider.INSTANCE);
            ((ArrayList) StartupTaskRegistry.tasks).add(StartupTask.INSTANCE);
            coreRegistered = true;
        }
    }

    public final synchronized void preloadFonts() {
        if (!fontsLoaded) {
            Krypton.LIZIZ().LIZLLL(700, "tiktokfont-bold",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("assets://").append(FontAssetPaths.pathFor(3, false))));
            Krypton.LIZIZ().LIZLLL(700, "tiktokfont-semibold",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("assets://").append(FontAssetPaths.pathFor(2, false))));
            Krypton.LIZIZ().LIZLLL(400, "tiktokfont-regular",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("assets://").append(FontAssetPaths.pathFor(1, false))));
            Krypton.LIZIZ().LIZLLL(700, "tiktokdisplayfont-bold",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("assets://").append(FontAssetPaths.pathFor(3, true))));
            Krypton.LIZIZ().LIZLLL(700, "tiktokdisplayfont-semibold",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("assets://").append(FontAssetPaths.pathFor(2, true))));
            Krypton.LIZIZ().LIZLLL(400, "tiktokdisplayfont-regular",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("assets://").append(FontAssetPaths.pathFor(1, true))));
            // The variable font uses a fixed asset path instead of FontAssetPaths.
            Krypton.LIZIZ().LIZLLL(400, "TikTokSans", "assets://font/TikTokSans-VF.otf");
            Krypton.LIZIZ();
            // Runs after every family has been passed, and only then is fontsLoaded set. An
            // exception before this point leaves the flag false, so a later call repeats every
            // step.
            CanvasFontRegistry.LIZ().LIZJ();
            fontsLoaded = true;
        }
    }
}
