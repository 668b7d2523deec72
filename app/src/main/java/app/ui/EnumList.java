package app.ui;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A list of constants of one enum type that is also a KMappedMarker. It adds no members.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
