/*
 * A contract for reading the current, previous and next feed items and the current position.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeProvider2 {
   Aweme getCurrentAweme();

   Aweme getNextAweme();

   int getPosition();

   Aweme getPreviousAweme();
}
