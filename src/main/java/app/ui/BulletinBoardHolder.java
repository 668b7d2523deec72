/*
 * Final subclass of BulletinItemConverter that adds no members of its own.
 */
package app.ui;

public final class BulletinBoardHolder extends BulletinItemConverter {
}
