/*
 * Supplies one shared tag object through INSTANCE, though the public constructor still lets
 * callers create more.
 */
package app.ui;

/**
 * EP_AUTOCUT_DATA_NET 日志标签, 父标签为 EditLogTag
 */
final public class AutoCutDataNetSpec extends LogTag12 {

    public static final AutoCutDataNetSpec INSTANCE = new AutoCutDataNetSpec();
    public AutoCutDataNetSpec() {
        super("EP_AUTOCUT_DATA_NET", EditLogTag.INSTANCE);
    }
}
