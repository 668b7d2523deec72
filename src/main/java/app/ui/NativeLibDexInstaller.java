/*
 * Finds dex-carrying native library files, named libdex_<name>.so, for a fixed list of module
 * names and appends them to the application class loader's dex elements by reflection. loadAll
 * makes sure the oat output directory exists, then loadNativeLibs looks for each file in the app's
 * native library directory and, failing that, under
 * splitcompat/<folder>/native-libraries/<name>.config.<abi>/. The first load uses the whole list;
 * later loads skip names whose file already appears in the class loader's string form. Lazy values
 * shared with the initializer classes supply the split folder name, the fallback directory and the
 * ABI choice.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.bytedance.common.utility.reflect.Reflect;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

public final class NativeLibDexInstaller {
    public static final NativeLibDexInstaller INSTANCE = new NativeLibDexInstaller();
    /**
     * Module names, each turned into libdex_<name>.so; set once in the static block.
     */
    public static final List<String> nativeLibNames;
    /**
     * Folder name under splitcompat, produced by VersionCodeInitializer on first use.
     */
    public static final LazyValue splitFolderName;
    /**
     * Resolves to <filesDir>/splitcompat/<folder>/native-libraries/, the root of the fallback
     * search.
     */
    public static final LazyValue nativeLibDirProvider;
    /**
     * Optimized-output directory passed to the dex element factory; loadAll creates it when it is
     * missing.
     */
    public static final LocalFile oatDir;
    public static final LazyValue abiSetLazy;
    /**
     * True when the ABI set contains config.armeabi_v7a; it chooses the armeabi_v7a or arm64_v8a
     * subfolder.
     */
    public static final LazyValue is32BitLazy;
    /**
     * Becomes true on the first loadNativeLibs call; every call after that uses the filtered list.
     */
    public static final AtomicBoolean loaded;

    /**
     * Returns the files directory cached in EffectFileCache.cachedDir, but only when
     * EffectFileCache.ready is also set; this method never sets ready, so otherwise it queries the
     * directory again on each call and overwrites the cache.
     */
    public static File getFilesDirCompat(Context context) throws Throwable {
        File dir = EffectFileCache.cachedDir;
        if (dir != null && EffectFileCache.ready) {
            return dir;
        }
        Context fallbackContext = null;
        try {
            // Normal path; a throw here, for example from a null context, leads to the reflective
            // fallback.
            EffectFileCache.cachedDir = context.getFilesDir();
        } catch (Throwable e) {
            // fall back to the application held by ActivityThread
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                // currentActivityThread is static, so it is invoked with a null receiver, and the
                // field needs setAccessible because it is not public.
                Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                Object activityThread = currentActivityThreadMethod.invoke(null);
                Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                mInitialApplicationField.setAccessible(true);
                Object application = mInitialApplicationField.get(activityThread);
                // A value that is not an Application, including null, only prints a message and
                // leaves fallbackContext null.
                if (!(application instanceof Application)) {
                    System.out.println("Error: mInitialApplication is not an instance of Application");
                } else {
                    fallbackContext = ((Application) application).getApplicationContext();
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                            .append("Application context obtained through ActivityThread: ").append(fallbackContext)));
                }
            } catch (Exception ex) {
                System.out.println(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append("Error: ").append(ex.getMessage())));
            }
            if (fallbackContext == null) {
                // With no fallback, a plain Throwable is thrown carrying the first error's message
                // and AppContextHolder2.getHolderInfo(), so callers must handle Throwable, not
                // just Exception.
                throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append(e.getMessage()).append(":").append(AppContextHolder2.getHolderInfo())
                        .append(" applicationContext is null")));
            }
            // On success the fallback context's files directory is cached and AppContextHolder2 is
            // initialized with that context.
            EffectFileCache.cachedDir = fallbackContext.getFilesDir();
            AppContextHolder2.init(fallbackContext);
        }
        return EffectFileCache.cachedDir;
    }

    /**
     * Returns true only when splitcompat contains just the version folder named by
     * splitFolderName, that folder contains just verified-splits, and verified-splits is a
     * directory that is empty or cannot be listed. Any exception, such as a null listing of
     * splitcompat, gives false.
     */
    public static boolean isSplitVerified(Context context) {
        try {
            File splitcompatDir = new LocalFile(NativeLibDexInstaller.getFilesDirCompat(context), "splitcompat");
            File versionDir = new LocalFile(splitcompatDir, (String) NativeLibDexInstaller.splitFolderName.getValue());
            File verifiedSplitsDir = new LocalFile(versionDir, "verified-splits");
            if (verifiedSplitsDir.isDirectory() && splitcompatDir.listFiles().length == 1 && versionDir.listFiles().length == 1) {
                File[] verifiedSplits = verifiedSplitsDir.listFiles();
                if (verifiedSplits == null || verifiedSplits.length == 0) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    /**
     * Builds dex elements for files through the DexPathList in the class loader's pathList field
     * and appends them after the existing dexElements, so entries already on the path are searched
     * first. Four factory signatures are tried in turn: makePathElements with List, then with
     * ArrayList, then makeDexElements with ArrayList, then with List.
     */
    public static void injectDexFiles(ClassLoader classLoader, List files, LocalFile optimizedDir) {
        try {
            Object pathList = Reflect.on(classLoader).field("pathList").get();
            // Handed to the factory method as its exception list; if it ends up non-empty, its
            // first entry is thrown after the merge.
            ArrayList<IOException> ioExceptions = new ArrayList<IOException>();
            // A copy of files is passed, so the reflective call works on its own list, not the
            // caller's.
            ArrayList fileList = new ArrayList(files);
            Object[] elements;
            resolve:
            {
                Method makePathElements;
                try {
                    makePathElements = Reflect.on(pathList).exactMethod("makePathElements",
                            new Class[]{List.class, File.class, List.class});
                } catch (NoSuchMethodException noSuchMethodException) {
                    try {
                        makePathElements = Reflect.on(pathList).exactMethod("makePathElements",
                                new Class[]{ArrayList.class, File.class, ArrayList.class});
                    } catch (NoSuchMethodException noSuchMethodException2) {
                        // older runtimes only offer makeDexElements
                        Method method;
                        try {
                            method = Reflect.on(pathList).exactMethod("makeDexElements",
                                    new Class[]{ArrayList.class, File.class, ArrayList.class});
                        } catch (NoSuchMethodException noSuchMethodException3) {
                            // If this last lookup also fails, the NoSuchMethodException reaches
                            // the outer catch and is rethrown unchanged.
                            method = Reflect.on(pathList).exactMethod("makeDexElements",
                                    new Class[]{List.class, File.class, List.class});
                        }
                        Object dexElements = null;
                        if (method != null) {
                            method.setAccessible(true);
                            // The method is called on pathList with the file list, the optimized
                            // directory and the exception list.
                            dexElements = TextUtils6.invokeReflective(method, pathList,
                                    new Object[]{fileList, optimizedDir, ioExceptions},
                                    new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apOA8jM3ZQbB67WiPL5DLYjTBJUw1s4z", null));
                        }
                        elements = (Object[]) dexElements;
                        // Leaves the labelled block, so the makePathElements call below is
                        // skipped.
                        break resolve;
                    }
                }
                makePathElements.setAccessible(true);
                elements = (Object[]) TextUtils6.invokeReflective(makePathElements, pathList,
                        new Object[]{fileList, optimizedDir, ioExceptions},
                        new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apOA8jM3ZQbB67WiPL5DLYjTBJUw1s4z", null));
            }
            Field field = Reflect.on(pathList).exactField("dexElements");
            field.setAccessible(true);
            Object[] existingElements = (Object[]) field.get(pathList);
            // Example: 3 existing and 2 new elements give a 5-slot array of the same component
            // type, with old entries at 0 to 2 and new ones at 3 and 4.
            Object newElements = Array.newInstance(existingElements.getClass().getComponentType(), existingElements.length + elements.length);
            System.arraycopy(existingElements, 0, newElements, 0, existingElements.length);
            System.arraycopy(elements, 0, newElements, existingElements.length, elements.length);
            field.set(pathList, newElements);
            // The merged array is already installed at this point, so files that did load stay on
            // the path even when the first collected IOException is thrown.
            if (ioExceptions.size() > 0) {
                Iterator<IOException> iterator = ioExceptions.iterator();
                if (iterator.hasNext()) {
                    Throwable throwable = iterator.next();
                    throw throwable;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, including InvocationTargetException from the reflective call,
            // pass out unchanged, which lets loadNativeLibs inspect them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Collects the existing libdex_<name>.so files for the module list and injects them in a
     * single call. With dexdistEnabled set, a file missing from nativeLibDir is skipped instead of
     * being looked for in the splitcompat native-libraries tree.
     */
    public static void loadNativeLibs(String nativeLibDir, boolean dexdistEnabled) {
        ArrayList<File> filesToLoad = new ArrayList<>();
        List<String> libNames;
        // compareAndSet lets exactly one caller take the full list; every later call filters
        // against the current class loader.
        if (loaded.compareAndSet(false, true)) {
            libNames = nativeLibNames;
        } else {
            // skip libraries the class loader already knows
            ClassLoader classLoader = AppContextProvider.getApplication().getClassLoader();
            ArrayList<String> filtered = new ArrayList<>();
            libNames = filtered;
            String classLoaderString = classLoader.toString();
            for (String name : nativeLibNames) {
                // The match is on the loader's toString text, so a name is skipped when
                // libdex_<name>.so appears anywhere in it; false makes the match case-sensitive.
                if (!StringsKt.contains(classLoaderString, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append("libdex_").append(name).append(".so")), false)) {
                    filtered.add(name);
                }
            }
        }
        for (String libName : libNames) {
            String fileName = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                    .append("libdex_").append(libName).append(".so"));
            // Example: for df_ship the first candidate is <nativeLibDir>/libdex_df_ship.so.
            File nativeLibFile = new LocalFile(nativeLibDir, fileName);
            if (!nativeLibFile.isFile()) {
                if (dexdistEnabled) {
                    continue;
                }
                File baseDir = (File) nativeLibDirProvider.getValue();
                String subPath;
                // Example on a 32-bit ABI:
                // <native-libraries>/df_ship.config.armeabi_v7a/libdex_df_ship.so; otherwise the
                // arm64_v8a folder is used.
                if ((Boolean) is32BitLazy.getValue()) {
                    subPath = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                            .append(libName).append(".config.armeabi_v7a/").append(fileName));
                } else {
                    subPath = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                            .append(libName).append(".config.arm64_v8a/").append(fileName));
                }
                nativeLibFile = new LocalFile(baseDir, subPath);
            }
            if (nativeLibFile.isFile()) {
                // Recent Android releases refuse to load dynamically loaded code from writable
                // files, so write permission is dropped first; a file found in neither place is
                // left out without notice.
                if (nativeLibFile.canWrite()) {
                    nativeLibFile.setWritable(false);
                }
                filesToLoad.add(nativeLibFile);
            }
        }
        // Nothing is injected when no file was found.
        if (!filesToLoad.isEmpty()) {
            try {
                ClassLoader classLoader = AppContextProvider.getApplication().getClassLoader();
                NativeLibDexInstaller.injectDexFiles(classLoader, filesToLoad, NativeLibDexInstaller.oatDir);
            } catch (Exception exception) {
                // Only InvocationTargetException is handled here; any other exception is rethrown
                // unchanged.
                if (!(exception instanceof InvocationTargetException)) {
                    throw sneakyThrow(exception);
                }
                InvocationTargetException e = (InvocationTargetException) exception;
                Throwable cause = e.getCause();
                // A retry happens only when the cause is an IllegalArgumentException whose trimmed
                // message starts, case-sensitively, with the phrase below; any other
                // InvocationTargetException is dropped without retrying or rethrowing.
                if (cause instanceof IllegalArgumentException) {
                    Throwable innerCause = e.getCause();
                    if (innerCause != null) {
                        String message = innerCause.getMessage();
                        if (message != null) {
                            String trimmed = StringsKt.trim(message).toString();
                            // retry without an optimized directory when the runtime rejects it
                            if (trimmed != null && StringsKt.startsWith(trimmed, "Optimized data directory", false)) {
                                ClassLoader classLoader2 = AppContextProvider.getApplication().getClassLoader();
                                // Exceptions from this retry are not caught here and reach the
                                // caller.
                                NativeLibDexInstaller.injectDexFiles(classLoader2, filesToLoad, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the singleton, so calls through loadAll run one at a time; loadNativeLibs
     * itself is static and has no lock of its own. dexdistEnabled is false here, so missing files
     * are also looked for in the splitcompat tree.
     */
    public final synchronized void loadAll() {
        String nativeLibDir = AppContextProvider.getApplication().getApplicationInfo().nativeLibraryDir;
        File dir = oatDir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        loadNativeLibs(nativeLibDir, false);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unwrapped and undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Eleven module names; the list order is the order in which files are gathered and
        // injected.
        List<String> names = ListUtils9.asList(new String[]{
                "df_ship",
                "df_pipo_bnpl",
                "df_music_dsp",
                "df_live_cast",
                "df_ttwebview",
                "df_ccdc_impl_ocr",
                "df_kakao",
                "df_line",
                "df_live_byte_link",
                "df_pipo_external_payments",
                "df_pitaya"
        });
        nativeLibNames = names;
        splitFolderName = LazyFactory2.create(new VersionCodeInitializer());
        nativeLibDirProvider = LazyFactory2.create(new NativeLibrariesDirInitializer());
        // Evaluated during class initialization, so AppContextProvider.getApplication() must
        // already return the application before this class is first touched.
        oatDir = new LocalFile(AppContextProvider.getApplication().getFilesDir(), "NativeLibDexInstaller/oat");
        abiSetLazy = LazyFactory2.create(new AbiSetInitializer());
        is32BitLazy = LazyFactory2.create(new Is32BitAbiInitializer());
        loaded = new AtomicBoolean(false);
    }
}
