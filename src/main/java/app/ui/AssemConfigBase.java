/*
 * Turns a configured AssemType into host instances and binds each one back to this config.
 * createAndBind is the entry point. It asks createAssems for the list, which by default holds one
 * reflectively created instance. It then passes each element, in list order, to bindAssem, which
 * subclasses extend. extras is an insertion-ordered, string-keyed map filled through putExtra.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AssemConfigBase<T extends AssemHost> {
    public AssemType<? extends T> type;
    public String tag;
    public transient List<ServiceIdentifier> serviceIdentifiers = new ArrayList<>();
    public Map<String, Object> extras = new LinkedHashMap<>();

    public AssemConfigBase() {
    }

    /**
     * The map argument reaches both steps unchanged, and the returned list is the one createAssems
     * produced, now bound.
     */
    public final List<T> createAndBind(final Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        final List<T> assems = this.createAssems(map);
        final Iterator<T> iterator = assems.iterator();
        while (iterator.hasNext()) {
            this.bindAssem(iterator.next(), map);
        }
        return assems;
    }

    public List<T> createAssems(final Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        final AssemType<? extends T> type = this.type;
        // type must be set before creation; a null type fails at once with a message showing how
        // to declare it.
        if (type == null) {
            throw new IllegalArgumentException("Type of this assemble is null, have you forget to set type? For example: \nassemble {\n    uiContentAssem {\n       type = YourAssemType::class\n    }\n}");
        }
        try {
            // Returns a one-element list; Collections.singletonList is immutable, so callers
            // cannot add more assems to it.
            return Collections.<T>singletonList(ClassResolver.resolve(type).newInstance());
        } catch (Throwable e) {
            // Any failure while resolving or instantiating, checked or not, is rethrown as-is
            // rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    public void bindAssem(final T t, final Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        t.setConfig(this);
        t.assemTagInternal = this.tag;
    }

    /**
     * The argument order is value first, then key. Putting the same key again replaces the earlier
     * value but keeps its original position in the map.
     */
    public final void putExtra(final Object extra, final String s) {
        this.extras.put(s, extra);
    }

    /**
     * Always returns null in this class.
     */
    public final AssemScope getLazyTarget() {
        return null;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
