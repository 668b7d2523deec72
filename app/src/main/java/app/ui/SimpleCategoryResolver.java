/*
 * Maps memory-map rows to a coarser set of buckets than LegacyCategoryResolver, so MemoryStats
 * ends up with fewer, merged sums. The totals of ANON, OTHER and DALVIK_OTHER merge into OTHER.
 * The APP_DATA, APP_NATIVE_LIB and APP_PLUGINS totals merge into APP, and APP_JAVA_LIB's total
 * becomes APP_DEX. An empty result still means the row is dropped.
 */
package app.ui;

/**
 * 合并某些分区
 */
public final class SimpleCategoryResolver implements CategoryResolver2 {

    @Override
    public final String resolve(String outCategory, String inCategory) {
        // A null outCategory throws NullPointerException from the switch. An unknown outCategory
        // returns the empty string.
        switch (outCategory) {
            case "ANON":
            case "OTHER":
            // DALVIK_OTHER contributes only its total row here, like ANON and OTHER.
            case "DALVIK_OTHER":
                if (inCategory.equals("total")) {
                    return "OTHER";
                }
                break;
            case "APP_DATA":
            case "APP_NATIVE_LIB":
            case "APP_PLUGINS":
                if (inCategory.equals("total")) {
                    return "APP";
                }
                break;
            case "APP_JAVA_LIB":
                if (inCategory.equals("total")) {
                    return "APP_DEX";
                }
                break;
            case "DEV":
                // Non-kgsl DEV rows also join OTHER, alongside the merged totals, while DEV's own
                // total is dropped.
                if (inCategory.equals("kgsl")) {
                    return "KGSL";
                }
                if (!inCategory.equals("total")) {
                    return "OTHER";
                }
                break;
            case "DALVIK_SPACE":
                switch (inCategory) {
                    // The zygote and non-moving spaces add into OTHER too. For example, a
                    // zygote_space row [100, 40, ...] adds 100 and 40 to OTHER's slots 0 and 1.
                    case "zygote_space":
                    case "non_moving_space":
                        return "OTHER";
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
            case "SYSTEM_JAVA_LIB":
            case "SYSTEM_NATIVE_LIB":
            case "SYSTEM_DATA":
                if (inCategory.equals("total")) {
                    return "SYSTEM";
                }
                break;
            case "JS_HEAP":
                // These are prefix matches. Any other JS_HEAP row, including total, is dropped.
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
