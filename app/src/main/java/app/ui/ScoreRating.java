/*
 * Abstract base with no members; FiveStarOnly is one subclass shown.
 */
package app.ui;

public abstract class ScoreRating {}
