/*
 * Empty TypeTokenBase subclass fixing the type argument HashMap<String, String>.
 */
package app.ui;

import java.util.HashMap;

public final class HashStringMapToken extends TypeTokenBase<HashMap<String, String>> {
}
