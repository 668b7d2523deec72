/*
 * Final, empty subclass of BulletinBoardBase that adds no members or behaviour.
 */
package app.ui;

public final class BulletinBoardSubject extends BulletinBoardBase {
}
