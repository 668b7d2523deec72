/*
 * Holds one hero's id, score and name; the name starts as an empty string.
 */
package app.ui;

public final class HeroScoreInfo {
    public int heroId;
    public float heroScore;
    public String heroName = "";
}
