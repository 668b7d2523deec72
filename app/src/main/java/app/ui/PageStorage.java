/*
 * Holds two key-value repositories that share keys, one for page info and one for last access
 * times, plus the entry limit and the flag used when clearing old entries.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PageStorage
{
  public final AtomicBoolean clearing = new AtomicBoolean(false);
  public final Keva lastAccessRepo;
  public final int maxEntries;
  public final Keva pageRepo;
  
  public PageStorage(int paramInt)
  {
    this.maxEntries = paramInt;
    this.pageRepo = Keva.getRepo("pia_pages_info");
    this.lastAccessRepo = Keva.getRepo("pia_pages_info_last_access_time");
  }
}
