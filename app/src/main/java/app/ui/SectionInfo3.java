/*
 * Plain holder of a section title and a type code, whose default type is -1.
 */
package app.ui;

public final class SectionInfo3 {
    public String title;
    public int type = -1;
}
