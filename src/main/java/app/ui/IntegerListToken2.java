/*
 * Empty TypeTokenBase subclass fixing the type argument List<? extends Integer>.
 */
package app.ui;

import java.util.List;

public final class IntegerListToken2 extends TypeTokenBase<List<? extends Integer>> {
}
