/*
 * Takes a list of match candidates and returns the list of MatchCandidate to keep.
 */
package app.ui;

import java.util.List;

public interface ItemFilter {
    List<MatchCandidate> filter(List<? extends MatchCandidate> list);
}
