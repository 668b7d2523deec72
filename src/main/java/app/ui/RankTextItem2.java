/*
 * List item holding one string, which getData returns in place of a data model.
 */
package app.ui;

public final class RankTextItem2 extends RankItem2 {
    public final String text;

    public RankTextItem2(String text) {
        this.text = text;
    }

    @Override
    public Object getData() {
        return this.text;
    }
}
