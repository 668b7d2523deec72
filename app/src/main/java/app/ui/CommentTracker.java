/*
 * Holds a mutable label and an insertion-ordered set of label strings.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public  final class CommentTracker {

    public final Set<String> labelSet = new LinkedHashSet<>();
    
    public String label;
}
