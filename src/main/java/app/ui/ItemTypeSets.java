/*
 * A static holder for three fixed groupings of singleton Countable providers, built once when the
 * class loads: two sets and one ordered list.
 */
package app.ui;

import java.util.List;
import java.util.Set;

public final class ItemTypeSets {
    public static final Set<Countable> primaryTypes;
    public static final Set<Countable> secondaryTypes;
    public static final List<Countable> orderedTypes;

    static {
        // The seven primary entries include Np5ViewIdProvider, which the secondary set lacks.
        Set<Countable> primary = SetUtils.toSet(new Countable[]{
            MsxViewIdProvider.INSTANCE,
            Np5ViewIdProvider.INSTANCE,
            S03ViewIdProvider.INSTANCE,
            ComponentEventKey2.INSTANCE,
            ComponentEventKey.INSTANCE,
            D90ViewIdProvider.INSTANCE,
            ChatAltIdProvider.INSTANCE
        });
        primaryTypes = primary;
        // The eight secondary entries add ChatBubbleIdProvider and UserNameStubViewIdProvider and
        // drop Np5ViewIdProvider compared with the primary set.
        Set<Countable> secondary = SetUtils.toSet(new Countable[]{
            ChatBubbleIdProvider.INSTANCE,
            MsxViewIdProvider.INSTANCE,
            UserNameStubViewIdProvider.INSTANCE,
            S03ViewIdProvider.INSTANCE,
            ComponentEventKey2.INSTANCE,
            ComponentEventKey.INSTANCE,
            D90ViewIdProvider.INSTANCE,
            ChatAltIdProvider.INSTANCE
        });
        secondaryTypes = secondary;
        // The list holds each of the nine distinct providers from both sets exactly once, in its
        // own order. A fixed sequence must come from here, because the sets' iteration order is
        // decided by SetUtils.
        orderedTypes = ListUtils.listOf(new Countable[]{
            Np5ViewIdProvider.INSTANCE,
            ComponentEventKey2.INSTANCE,
            MsxViewIdProvider.INSTANCE,
            ComponentEventKey.INSTANCE,
            S03ViewIdProvider.INSTANCE,
            UserNameStubViewIdProvider.INSTANCE,
            ChatBubbleIdProvider.INSTANCE,
            D90ViewIdProvider.INSTANCE,
            ChatAltIdProvider.INSTANCE
        });
    }
}
