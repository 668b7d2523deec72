/*
 * Declares how to render a whole toolbar item and one cell model of a given kind.
 */
package app.ui;

public interface ContentRenderer2<T extends ToolbarItemKind, U extends CellModel2<? extends T>> {
    void render(Modifier2 modifier2, Composer composer, int i);

    void renderCell(U u, Modifier2 modifier2, Composer composer, int i);
}
