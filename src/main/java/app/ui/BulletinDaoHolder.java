/*
 * Groups the four bulletin DAOs, all built from one DbContext so channel, item, style-struct and
 * publish-user access share it.
 */
package app.ui;

public final class BulletinDaoHolder {
   public final BulletinChannelDao channelDao;
   public final BulletinItemDao itemDao;
   public final BulletinStyleStructDao styleStructDao;
   public final BulletinPublishUserDao publishUserDao;

   public BulletinDaoHolder(final DbContext dbContext) {
      this.channelDao = new BulletinChannelDao(dbContext);
      this.itemDao = new BulletinItemDao(dbContext);
      this.styleStructDao = new BulletinStyleStructDao(dbContext);
      this.publishUserDao = new BulletinPublishUserDao(dbContext);
   }
}
