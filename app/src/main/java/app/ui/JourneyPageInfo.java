/*
 * Page contract that pairs the page code inherited from BtmPageProvider with a page tag.
 */
package app.ui;

public interface JourneyPageInfo extends BtmPageProvider {
   @Override
   String getBtmPageCode();

   String getPageTag();
}
