/*
 * Empty abstract base for the events handed to onAudienceInfo, which receivers tell apart with
 * instanceof.
 */
package app.ui;

public abstract class MatchEvent
{
}
