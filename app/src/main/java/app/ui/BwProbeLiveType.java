/*
 * Live modes a probe setting can carry: default, stage or game.
 */
package app.ui;

public enum BwProbeLiveType {
    DEFAULT,
    STAGE,
    GAME;
}
