/*
 * Supplies the candidate items to score for a dimension, given the query split into one-character
 * strings.
 */
package app.ui;

import java.util.List;

public interface CandidateProvider {
    List provide(int dimension, List items, List query);
}
