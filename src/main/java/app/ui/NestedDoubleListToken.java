/*
 * Empty TypeTokenBase subclass fixing the type argument List<? extends List<? extends Double>>.
 */
package app.ui;

import java.util.List;

public final class NestedDoubleListToken extends TypeTokenBase<List<? extends List<? extends Double>>> {
}
