/*
 * Abstract base implementing ResultListener3 without adding members.
 */
package app.ui;

public abstract class CompetitionBizExtra implements ResultListener3 {
}
