/*
 * Empty abstract base type with no members, extended by BulletinBoardSubject.
 */
package app.ui;

public abstract class BulletinBoardBase {
}
