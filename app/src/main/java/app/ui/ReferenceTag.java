/*
 * Mutable holder of a label and a content marker, which starts as DefaultStyleThree.INSTANCE.
 */
package app.ui;

public final class ReferenceTag {
    public RefContentMarker marker = DefaultStyleThree.INSTANCE;
    public String label;
    
    public ReferenceTag(String label) {
        this.label = label;
    }
}
