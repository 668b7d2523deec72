/*
 * Returns a new RxCacheDataSource over the same repository factory each time createDataSource is
 * called.
 */
package app.ui;

public final class FeedDataSourceFactory extends DataSourceFactory<Long, Object> {public FeedDataSourceFactory(FeedRepositoryFactory feedRepo){
     this.feedRepo=feedRepo;} public final FeedRepositoryFactory feedRepo;
       @Override public DataSource8<Long, Object> createDataSource(){
         return new RxCacheDataSource<>(this.feedRepo);
        }}
