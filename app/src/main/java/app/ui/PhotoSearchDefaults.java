/*
 * Final subclass of SearchSkinBase for photo search that adds no members.
 */
package app.ui;

public final class PhotoSearchDefaults extends SearchSkinBase {
}
