/*
 * Runs loadExclusiveData through the launcher with the IO dispatcher and waits for it to finish.
 * It then refreshes the adapter that matches the panel's layout, all inside one trace section.
 */
package app.ui

 suspend fun CoroutineContextHolder.updateExclusiveData(beautyPanel: BeautyPanel2){
    TraceLogger.begin("InternalBeautyListView@e93.updateExclusiveData\$1")
     val job = CoroutineLauncher6.async(
         this,
         CoroutineDispatchers.ioDispatcher,
         null,
         {
             beautyPanel.run {
                 loadExclusiveData()
             }
         }
     )
     // The wait keeps the refresh from running before the exclusive data has finished loading.
     job.await()
     // Only one adapter is notified: isNewLayout selects newAdapter, otherwise the older adapter
     // is used.
     if (beautyPanel.isNewLayout) {
         beautyPanel.newAdapter.notifyDataSetChanged()
     } else {
         beautyPanel.adapter.notifyDataSetChanged()
     }
     TraceLogger.end("InternalBeautyListView@e93.updateExclusiveData\$1")
      return
 }
