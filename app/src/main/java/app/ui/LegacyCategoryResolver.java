/*
 * Maps one memory-map row to the bucket MemoryStats adds it into, or to an empty string to drop
 * the row. The row is given as an outer category and an inner row name. For most outer categories
 * only the total row counts, either under the same name or renamed: APP_NATIVE_LIB becomes
 * APP_LIB, APP_JAVA_LIB becomes ART_DEX, and the three SYSTEM_* kinds become SYSTEM. DALVIK_SPACE,
 * DEV and JS_HEAP instead split by row name and drop their total row.
 */
package app.ui;

public final class LegacyCategoryResolver implements CategoryResolver2 {

    @Override
    public final String resolve(String outCategory, String inCategory) {
        // Switching on a null outCategory throws NullPointerException, and inCategory must be
        // non-null wherever it is compared. An unknown outCategory falls through to the empty
        // result.
        switch (outCategory) {
            case "ANON":
                // ANON's total goes into a bucket named "ANON".
                if (inCategory.equals("total")) {
                    return "ANON";
                }
                break;
            case "APP_DATA":
                if (inCategory.equals("total")) {
                    return "APP_DATA";
                }
                break;
            case "APP_NATIVE_LIB":
                if (inCategory.equals("total")) {
                    return "APP_LIB";
                }
                break;
            case "APP_PLUGINS":
                if (inCategory.equals("total")) {
                    return "APP_PLUGINS";
                }
                break;
            case "DALVIK_OTHER":
                // Every DALVIK_OTHER row maps here whatever inCategory is, total included, so this
                // is the one branch that never reads inCategory.
                return "DALVIK_OTHER";
            case "DALVIK_SPACE":
                // Rows not listed here, such as total, break out and are dropped.
                switch (inCategory) {
                    case "zygote_space":
                    case "non_moving_space":
                        return "DALVIK_OTHER";
                    case "main_space":
                        return "JAVA_HEAP";
                    case "jit_metadata":
                    case "jit_cache":
                        return "ART_JIT";
                    case "large_object":
                        return "JAVA_LARGE";
                    case "linear_alloc":
                        return "ART_LINEAR";
                }
                break;
            case "DEV":
                // kgsl is tested first so the non-total rule below does not take it. For example
                // kgsl gives KGSL, ion gives DEV_OTHER and total gives an empty string.
                if (inCategory.equals("kgsl")) {
                    return "KGSL";
                }
                if (!inCategory.equals("total")) {
                    return "DEV_OTHER";
                }
                break;
            case "APP_JAVA_LIB":
                if (inCategory.equals("total")) {
                    return "ART_DEX";
                }
                break;
            case "OTHER":
                if (inCategory.equals("total")) {
                    return "OTHER";
                }
                break;
            case "SYSTEM_JAVA_LIB":
            case "SYSTEM_NATIVE_LIB":
            case "SYSTEM_DATA":
                if (inCategory.equals("total")) {
                    return "SYSTEM";
                }
                break;
            case "JS_HEAP":
                // These are prefix tests, so quickjs_runtime gives QUICKJS and v8_heap gives V8.
                // Anything else, total included, is dropped.
                if (inCategory.startsWith("quickjs")) {
                    return "QUICKJS";
                }
                if (inCategory.startsWith("v8")) {
                    return "V8";
                }
                break;
            case "NATIVE_HEAP":
                if (inCategory.equals("total")) {
                    return "NATIVE_HEAP";
                }
                break;
            case "NAMELESS":
                if (inCategory.equals("total")) {
                    return "NAMELESS";
                }
                break;
            case "STACK":
                if (inCategory.equals("total")) {
                    return "STACK";
                }
                break;
        }
        return "";
    }

}
