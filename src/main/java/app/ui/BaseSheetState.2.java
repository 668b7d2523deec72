/*
 * Non-final SheetState subtype that declares no members. Failed3PClickListener creates new
 * instances of it.
 */
package app.ui;

public class BaseSheetState extends SheetState {
}
