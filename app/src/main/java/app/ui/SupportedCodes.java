/*
 * Fixed list of three integer codes, kept in their declared order.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * List of supported codes.
 */
public final class SupportedCodes {
    public static final List<Integer> ids = CollectionsKt.listOf(new Integer[]{210, 214, 342});
}
